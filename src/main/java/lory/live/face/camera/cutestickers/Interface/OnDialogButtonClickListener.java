/*
 * Callback with one hook for a dialog's positive button and one for its negative button.
 */
package lory.live.face.camera.cutestickers.Interface;

public interface OnDialogButtonClickListener {

    void onPositiveButtonClicked();

    void onNegativeButtonClicked();
}
