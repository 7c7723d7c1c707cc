/*
 * Shows the fragment_imgthree layout, and tapping its image closes the hosting activity.
 */
package com.velroria.ztl.Fragments;

import android.view.View;
import android.widget.ImageView;

import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.page.R;

public class ImgThreeFragment extends BaseFragment {
    ImageView img_three;

    @Override
    protected void init(View view) {
        super.init(view);
        img_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole activity, not just this fragment, so the tap leaves the
                // screen this fragment sits in.
                getActivity().finish();
            }
        });
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_imgthree;
    }
}
