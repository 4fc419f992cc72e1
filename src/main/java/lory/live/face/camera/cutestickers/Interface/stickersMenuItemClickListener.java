/*
 * Callback that receives the clicked item's view and its integer position.
 */
package lory.live.face.camera.cutestickers.Interface;

import android.view.View;

/*App On Clicks*/
public interface stickersMenuItemClickListener {

    void onItemClick(View itemView, int position);
}
