/*
 * Generates the Russian translation table under the ru_ru language code, with the same keys as the
 * English provider. `generateTranslations` registers one string per key. Each entry must keep the
 * same number and order of `%s` placeholders as its English counterpart, because the callers pass
 * one argument list whatever language the client uses.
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
public class ModLanguageProviderRu extends FabricLanguageProvider {
    public ModLanguageProviderRu(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        // The explicit "ru_ru" code separates this output from the English file; the registry
        // lookup future is passed through unchanged.
        super(dataOutput, "ru_ru", registryLookup);
    }

    @Override
    public void generateTranslations(class_7225.class_7874 registryLookup, TranslationBuilder b) {
        // The entry is keyed by the item object, as in the English provider, so the key always
        // matches the item's own translation key.
        b.add(ModItems.PAINT_GUN, "Краскопульт");

        b.add("key.darthchameleon.poses", "Позы");
        b.add("key.darthchameleon.paint", "Раскраска");
        b.add("key.darthchameleon.taunt", "Кричалка");

        b.add("darthchameleon.hud.phase.lobby", "Подготовка к игре");
        b.add("darthchameleon.hud.phase.prep", "Найдите место спрятаться");
        b.add("darthchameleon.hud.phase.hide", "Поиск спрятавшихся");
        b.add("darthchameleon.hud.phase.result", "Раунд окончен");

        b.add("darthchameleon.hud.hint.paint", "Рисование");
        b.add("darthchameleon.hud.hint.poses", "Позы");
        b.add("darthchameleon.hud.hint.taunt", "Кричалка");
        b.add("darthchameleon.hud.hint.shoot", "Выстрел");
        b.add("darthchameleon.hud.key.lmb", "ЛКМ");

        b.add("darthchameleon.screen.poses.title", "Позы");
        b.add("darthchameleon.screen.paint.title", "Раскраска");

        b.add("darthchameleon.pose.normal", "Обычная");
        b.add("darthchameleon.pose.t_pose", "T-поза");
        b.add("darthchameleon.pose.lie_on_arm", "Лёжа на руке");
        b.add("darthchameleon.pose.lie_on_back", "Лёжа на спине");
        b.add("darthchameleon.pose.sit", "Сидя");

        // The seconds suffix comes right after the placeholder here too, so the countdown value
        // stays the only argument.
        b.add("darthchameleon.game.start_countdown", "Игра начнётся через %sс!");
        b.add("darthchameleon.game.hiders_win", "Прячущиеся победили!");
        b.add("darthchameleon.game.seekers_win", "Искатель победил!");
        b.add("darthchameleon.game.victory", "Победа!");
        b.add("darthchameleon.game.caught", "%s поймали!");

        b.add("darthchameleon.game.error.already_running", "Игра уже активна в этом мире");
        b.add("darthchameleon.game.error.not_configured", "Игра не настроена");
        // Two placeholders, filled in the same order as the English text.
        b.add("darthchameleon.game.error.not_enough_players", "Недостаточно игроков (%s/%s)");

        // The first `%s` is the translated point label and the second is the formatted
        // coordinates, as in English. The label keys below must therefore read well in that
        // position.
        b.add("darthchameleon.command.point_set", "Установлено %s на %s");
        b.add("darthchameleon.command.point_unset", "%s не установлена");
        b.add("darthchameleon.command.teleported", "Телепортировано на %s");
        b.add("darthchameleon.command.config_set", "Установлено %s = %s");
        b.add("darthchameleon.command.no_game", "Нет активных игр в этом мире");
        b.add("darthchameleon.command.label.lobby", "лобби");
        b.add("darthchameleon.command.label.field", "игровое поле");
        b.add("darthchameleon.command.label.seeker_lobby", "лобби искателя");

        // One placeholder, filled the same way as the English hitbox message.
        b.add("darthchameleon.hitbox.tattle", "%s хотел включить хитбоксы, но у него ничего не получилось :(");
    }
}
