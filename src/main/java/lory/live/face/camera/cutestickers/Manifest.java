/*
 * Holds one custom permission name as a constant nested under permission.
 */
package lory.live.face.camera.cutestickers;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="lory.live.face.camera.cutestickers.permission.C2D_MESSAGE";
    }
}
