/*
 * Callback that reports smooth and white slider progress and when an edit starts and ends.
 */
package lory.live.face.camera.cutestickers.Interface;

public interface SmoothImageFragmentListener {
    void onSmoothChanged(float progress);
    void onWhiteChanged(float progress);
    void OnEditCompleted();
    void onEditStarted();
}
