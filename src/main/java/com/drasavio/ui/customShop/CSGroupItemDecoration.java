/*
 * Spaces RecyclerView cells by giving each child a 10dp bottom offset and a 4dp side offset whose
 * side depends on its layout position; both dp values are converted to pixels once, in the
 * constructor.
 */
package com.drasavio.ui.customShop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.util.CommonUtils;

public class CSGroupItemDecoration extends RecyclerView.ItemDecoration {

    int sideSpace;
    int bottomSpace;
    public CSGroupItemDecoration(Context context) {
        sideSpace=CommonUtils.dpToPx(context,4f);
        bottomSpace=CommonUtils.dpToPx(context,10f);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int index= parent.getChildLayoutPosition(view);
        // Even positions pad on the right and odd ones on the left, so in a two-column grid
        // neighbours sit 8dp apart (4 + 4): position 0 gets (0, 0, 4dp, 10dp), position 1 gets
        // (4dp, 0, 0, 10dp).
        if(index%2==0){
            outRect.set(0,0,sideSpace,bottomSpace);
        }
        else{
            outRect.set(sideSpace,0,0,bottomSpace);
        }
    }
}
