/*
 * Builds, once per pose, 36 model-space quads (six per body part) and finds which texel of which
 * part a ray strikes first. build places each cuboid through box, which rotates its eight corners
 * by the pose's angles about the part's pivot and pairs each face with its texel rectangle.
 * raycast tests the ray against every front-facing quad, keeps the nearest and maps the hit's spot
 * within that quad to texel coordinates. The quad lists are kept in a static per-pose cache.
 */
package me.darth.darthchameleon.paint;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import me.darth.darthchameleon.pose.Pose;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Model-space placement of every visible texel of the player model in a given
 * pose, built from the {@link PoseAngleData} angles (rotation order Z·Y·X).
 */
public final class ModelFaceGeometry {
    /** A ray hit: the body part and the texel that was struck. */
    public record Hit(BodyPart part, int texelX, int texelY, double distance) {
    }

    /**
     * Within this class, Face means this quad and not the package's Face enum; a point on it is
     * the origin plus fraction a of edge eu and fraction b of edge ev, with a taking texel u from
     * uA to uB and b taking texel v from vA to vB.
     */
    private static final class Face {
        final BodyPart part;
        final double ox, oy, oz;
        final double eux, euy, euz;
        final double evx, evy, evz;
        final double nx, ny, nz;
        final double uA, vA, uB, vB;
        final double euLenSq, evLenSq;

        Face(BodyPart part, double[] uEnd, double[] origin, double[] vEnd,
             double uA, double vA, double uB, double vB, double[] normal) {
            this.part = part;
            this.ox = origin[0];
            this.oy = origin[1];
            this.oz = origin[2];
            this.eux = uEnd[0] - origin[0];
            this.euy = uEnd[1] - origin[1];
            this.euz = uEnd[2] - origin[2];
            this.evx = vEnd[0] - origin[0];
            this.evy = vEnd[1] - origin[1];
            this.evz = vEnd[2] - origin[2];
            this.nx = normal[0];
            this.ny = normal[1];
            this.nz = normal[2];
            this.uA = uA;
            this.vA = vA;
            this.uB = uB;
            this.vB = vB;
            this.euLenSq = eux * eux + euy * euy + euz * euz;
            this.evLenSq = evx * evx + evy * evy + evz * evz;
        }
    }

    /**
     * Filled lazily by faces: a pose's quads are built on its first raycast, and the same list is
     * returned from then on.
     */
    private static final Map<Pose, List<Face>> CACHE = new EnumMap<>(Pose.class);

    private ModelFaceGeometry() {
    }

    private static List<Face> faces(Pose pose) {
        return CACHE.computeIfAbsent(pose, ModelFaceGeometry::build);
    }

    /** First visible texel struck by the ray, or {@code null} on a miss. */
    public static Hit raycast(double ox, double oy, double oz, double dx, double dy, double dz) {
        return raycast(Pose.NORMAL, ox, oy, oz, dx, dy, dz);
    }

    /**
     * First visible texel struck by the ray for a model in {@code pose},
     * or {@code null} on a miss. Only front-facing quads can hit.
     */
    public static Hit raycast(Pose pose, double ox, double oy, double oz, double dx, double dy, double dz) {
        double bestT = Double.MAX_VALUE;
        Face best = null;
        double bestA = 0;
        double bestB = 0;
        for (Face f : faces(pose)) {
            double denom = dx * f.nx + dy * f.ny + dz * f.nz;
            // denom is the direction dotted with the outward normal, and only a clearly negative
            // value means the ray meets the front, so rays within 1e-6 of parallel are dropped
            // too.
            if (denom >= -1e-6) {
                continue; // back-facing or parallel
            }
            // t is in multiples of (dx, dy, dz), so Hit.distance is a true distance only for a
            // unit direction.
            double t = ((f.ox - ox) * f.nx + (f.oy - oy) * f.ny + (f.oz - oz) * f.nz) / denom;
            if (t <= 0 || t >= bestT) {
                continue;
            }
            double px = ox + dx * t;
            double py = oy + dy * t;
            double pz = oz + dz * t;
            double rx = px - f.ox;
            double ry = py - f.oy;
            double rz = pz - f.oz;
            // Projecting onto each edge gives the edge fractions exactly, because a rotated box
            // face keeps its edges perpendicular; a value outside [0,1] means the plane hit lies
            // off the quad.
            double a = (rx * f.eux + ry * f.euy + rz * f.euz) / f.euLenSq;
            double b = (rx * f.evx + ry * f.evy + rz * f.evz) / f.evLenSq;
            if (a < 0 || a > 1 || b < 0 || b > 1) {
                continue;
            }
            bestT = t;
            best = f;
            bestA = a;
            bestB = b;
        }
        if (best == null) {
            return null;
        }
        // Example: the head's north quad spans u 8..16 and v 8..16, so a = 0.5 and b = 1.0 give u
        // 12 and v 16, which clampTexel turns into texel (12, 15).
        double u = best.uA + bestA * (best.uB - best.uA);
        double v = best.vA + bestB * (best.vB - best.vA);
        return new Hit(best.part, clampTexel(u, best.uA, best.uB),
                clampTexel(v, best.vA, best.vB), bestT);
    }

    /**
     * Floors the value and clamps it to the texels between the two bounds, in either order, so a
     * hit exactly on the far edge lands on the last texel and not one past it.
     */
    private static int clampTexel(double value, double bound0, double bound1) {
        int lo = (int) Math.min(bound0, bound1);
        int hi = (int) Math.max(bound0, bound1) - 1;
        if (hi < lo) {
            hi = lo;
        }
        int t = (int) Math.floor(value);
        return Math.max(lo, Math.min(hi, t));
    }

    /**
     * Each call gives the texture offset, the box's minimum corner relative to its pivot, its size
     * w, h, d, and the pivot; unrotated, y grows from head (-8..0) through torso (0..12) to legs
     * (12..24).
     */
    private static List<Face> build(Pose pose) {
        List<Face> faces = new ArrayList<>(36);
        box(faces, pose, BodyPart.HEAD, 0, 0, -4, -8, -4, 8, 8, 8, 0, 0, 0);
        box(faces, pose, BodyPart.TORSO, 16, 16, -4, 0, -2, 8, 12, 4, 0, 0, 0);
        box(faces, pose, BodyPart.RIGHT_ARM, 40, 16, -3, -2, -2, 4, 12, 4, -5, 2, 0);
        box(faces, pose, BodyPart.LEFT_ARM, 32, 48, -1, -2, -2, 4, 12, 4, 5, 2, 0);
        box(faces, pose, BodyPart.RIGHT_LEG, 0, 16, -2, 0, -2, 4, 12, 4, -1.9, 12, 0);
        box(faces, pose, BodyPart.LEFT_LEG, 16, 48, -2, 0, -2, 4, 12, 4, 1.9, 12, 0);
        return faces;
    }

    /** Adds the six textured quads of one cuboid. */
    private static void box(List<Face> out, Pose pose, BodyPart part, int texU, int texV,
                            double ox, double oy, double oz,
                            double w, double h, double d,
                            double px, double py, double pz) {
        float[] a = PoseAngleData.angles(pose, part);
        // JOML takes the angles as z, y, x, while the array holds {x, y, z}, hence the reversed
        // indices.
        Quaternionf q = new Quaternionf().rotationZYX(a[2], a[1], a[0]);

        // t0..t3 are the corners on the z = oz side and l0..l3 their partners at z = oz + d, each
        // rotated and then offset by the pivot.
        double[] t0 = v(q, ox, oy, oz, px, py, pz);
        double[] t1 = v(q, ox + w, oy, oz, px, py, pz);
        double[] t2 = v(q, ox + w, oy + h, oz, px, py, pz);
        double[] t3 = v(q, ox, oy + h, oz, px, py, pz);
        double[] l0 = v(q, ox, oy, oz + d, px, py, pz);
        double[] l1 = v(q, ox + w, oy, oz + d, px, py, pz);
        double[] l2 = v(q, ox + w, oy + h, oz + d, px, py, pz);
        double[] l3 = v(q, ox, oy + h, oz + d, px, py, pz);

        // Columns: west u0..u1, north u1..u2, east u2..u3, south u3..u4; row v0..v1 holds down
        // (u1..u2) and up (u2..u2b), and row v1..v2 holds the four sides.
        double u0 = texU;
        double u1 = texU + d;
        double u2 = texU + d + w;
        double u2b = texU + d + w + w;
        double u3 = texU + d + w + d;
        double u4 = texU + d + w + d + w;
        double v0 = texV;
        double v1 = texV + d;
        double v2 = texV + d + h;

        // face, corner order uEnd, origin, vEnd, then uA, vA, uB, vB
        out.add(new Face(part, l1, l0, t0, u1, v0, u2, v1, rot(q, 0, -1, 0))); // down
        out.add(new Face(part, t2, t3, l3, u2, v1, u2b, v0, rot(q, 0, 1, 0))); // up
        out.add(new Face(part, t0, l0, l3, u0, v1, u1, v2, rot(q, -1, 0, 0))); // west
        out.add(new Face(part, t1, t0, t3, u1, v1, u2, v2, rot(q, 0, 0, -1))); // north
        out.add(new Face(part, l1, t1, t2, u2, v1, u3, v2, rot(q, 1, 0, 0)));  // east
        out.add(new Face(part, l0, l1, l2, u3, v1, u4, v2, rot(q, 0, 0, 1)));  // south
    }

    private static double[] v(Quaternionf q, double x, double y, double z,
                              double px, double py, double pz) {
        // Corners pass through float for JOML, so positions keep only float precision.
        Vector3f p = q.transform(new Vector3f((float) x, (float) y, (float) z));
        return new double[]{p.x + px, p.y + py, p.z + pz};
    }

    private static double[] rot(Quaternionf q, double x, double y, double z) {
        Vector3f n = q.transform(new Vector3f((float) x, (float) y, (float) z));
        return new double[]{n.x, n.y, n.z};
    }
}
