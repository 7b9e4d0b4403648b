/*
 * Generates the English translation table for the mod at data-generation time: one
 * `generateTranslations` pass registers every display string, keyed by item or by translation key.
 * The keys cover key bindings, HUD phase names and hints, screen titles, pose names, game
 * announcements and errors, command replies and labels, and the hitbox message.
 * `ModLanguageProviderRu` defines the same key set, so a key added or renamed here needs the
 * matching change there.
 */
package me.darth.darthchameleon.client.datagen;

import java.util.concurrent.CompletableFuture;

import me.darth.darthchameleon.item.ModItems;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.class_7225;

@Environment(EnvType.CLIENT)
public class ModLanguageProvider extends FabricLanguageProvider {
    /**
     * No language code is passed, so the superclass's default code (Fabric's en_us) names the
     * output file. The registry lookup future is handed straight to Fabric.
     */
    public ModLanguageProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(dataOutput, registryLookup);
    }

    @Override
    public void generateTranslations(class_7225.class_7874 registryLookup, TranslationBuilder b) {
        // The item overload takes the translation key from the item itself, so no key string is
        // written out for the paint gun.
        b.add(ModItems.PAINT_GUN, "Paint Gun");

        b.add("key.darthchameleon.poses", "Poses");
        b.add("key.darthchameleon.paint", "Paint");
        b.add("key.darthchameleon.taunt", "Taunt");

        b.add("darthchameleon.hud.phase.lobby", "Preparing to start");
        b.add("darthchameleon.hud.phase.prep", "Find a place to hide");
        b.add("darthchameleon.hud.phase.hide", "Seeking the hidden");
        b.add("darthchameleon.hud.phase.result", "Round over");

        b.add("darthchameleon.hud.hint.paint", "Paint");
        b.add("darthchameleon.hud.hint.poses", "Poses");
        b.add("darthchameleon.hud.hint.taunt", "Taunt");
        b.add("darthchameleon.hud.hint.shoot", "Shoot");
        b.add("darthchameleon.hud.key.lmb", "LMB");

        b.add("darthchameleon.screen.poses.title", "Poses");
        b.add("darthchameleon.screen.paint.title", "Paint");

        b.add("darthchameleon.pose.normal", "Normal");
        b.add("darthchameleon.pose.t_pose", "T-pose");
        b.add("darthchameleon.pose.lie_on_arm", "Lying on arm");
        b.add("darthchameleon.pose.lie_on_back", "Lying on back");
        b.add("darthchameleon.pose.sit", "Sitting");

        // `%s` receives the countdown's single argument, so the text reads like "The game starts
        // in 5s!".
        b.add("darthchameleon.game.start_countdown", "The game starts in %ss!");
        b.add("darthchameleon.game.hiders_win", "Hiders win!");
        b.add("darthchameleon.game.seekers_win", "Seeker wins!");
        b.add("darthchameleon.game.victory", "Victory!");
        b.add("darthchameleon.game.caught", "%s was caught!");

        b.add("darthchameleon.game.error.already_running", "A game is already running in this world");
        b.add("darthchameleon.game.error.not_configured", "The arena is not configured");
        // Two placeholders are filled in argument order, for example "Not enough players (1/2)".
        b.add("darthchameleon.game.error.not_enough_players", "Not enough players (%s/%s)");

        // `ChameleonCommand.setPoint` fills the first `%s` with a translated label from the
        // `command.label` keys below. It fills the second with the coordinate string from
        // `ChameleonCommand.format`.
        b.add("darthchameleon.command.point_set", "Set %s to %s");
        b.add("darthchameleon.command.point_unset", "%s is not set");
        b.add("darthchameleon.command.teleported", "Teleported to %s");
        b.add("darthchameleon.command.config_set", "Set %s = %s");
        b.add("darthchameleon.command.no_game", "No game is running in this world");
        // The label entries are lowercase because they are placed inside other sentences as
        // arguments, not shown by themselves.
        b.add("darthchameleon.command.label.lobby", "lobby");
        b.add("darthchameleon.command.label.field", "field spawn");
        b.add("darthchameleon.command.label.seeker_lobby", "seeker lobby");

        b.add("darthchameleon.hitbox.tattle", "%s tried to turn on hitboxes, but it didn't work :(");
    }
}
