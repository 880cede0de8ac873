/*
 * Shows one full-screen image from a drawable id. The slide that matches R.mipmap.ic_slide3 also
 * shows a control that opens MainActivity and closes the host activity. The id reaches the
 * fragment through newInstance and is carried across recreation in the saved state.
 */
package com.zendedex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zendedex.MainActivity;
import com.zendedex.R;

public class FragmentIntro extends Fragment {

    private ImageView ivImg;

    /**
     * Drawable shown by this page, set before the view is created.
     */
    private int resourceId;

    /**
     * The id is kept only in a field, not in fragment arguments, so after recreation it comes back
     * through the saved-state bundle read in onCreateView.
     */
    public static FragmentIntro newInstance(int resourceId){
        FragmentIntro f= new FragmentIntro();
        f.setResourceId(resourceId);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if(savedInstanceState!=null){
            // The current field value is the fallback, so a bundle with no "resourceId" key leaves
            // the id unchanged.
            resourceId=savedInstanceState.getInt("resourceId", resourceId);
        }

        View v=inflater.inflate(R.layout.fragment_app_intro, container, false);

        ivImg=(ImageView)v.findViewById(R.id.iv_img);
        ivImg.setImageResource(resourceId);

        // Only the slide with this exact drawable gets the jump control; every other page leaves
        // it as the layout sets it.
        if(resourceId== R.mipmap.ic_slide3){

            v.findViewById(R.id.v_jump).setVisibility(View.VISIBLE);

            v.findViewById(R.id.v_jump).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent in=new Intent(getActivity(), MainActivity.class);
                    // CLEAR_TOP reuses an existing MainActivity and removes the activities above
                    // it from the task, and finish() then closes the host.
                    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                    getActivity().finish();
                }
            });

        }

        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that onCreateView reads.
        outState.putInt("resourceId", resourceId);
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
