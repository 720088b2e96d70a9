/*
 * Displays one zoomable page of the gallery inside ImageGalleryActivity, which getActivity() is
 * cast to throughout. onCreateView reads the page index and asks the activity for that page's URL.
 * Each onResume then runs fetchData. fetchData shows the drawable the activity holds for that
 * index, or, if there is none, downloads the bitmap through ImageMethods into a Glide target and
 * stores the result back in the activity.
 */
package com.obtetix.mindcherish.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bm.library.PhotoView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ImageGalleryActivity;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.util.ImageMethods;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_image_gallery)
public class ImageGalleryFragment extends BasePagerFragment{
    @ViewInject(R.id.gallery_photo_view)
    PhotoView view;
    private String imageurl;
    private int position;
    @ViewInject(R.id.gallery_loading)
    private ProgressBar progressView;


    /**
     * Only the page index goes into the arguments; the URL is looked up from the host activity
     * when the view is created.
     */
    public static ImageGalleryFragment newInstance(int position) {
        Bundle arg = new Bundle();
        arg.putInt("position", position);
        ImageGalleryFragment fragment = new ImageGalleryFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void fetchData() {
        view.enable();
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A null result means this page has not been loaded yet in this activity, so the download
        // path below runs.
        Drawable drawable= ((ImageGalleryActivity) getActivity()).getResDrawable(position);
        if (drawable!=null){
            view.setImageDrawable(drawable);
            progressView.setVisibility(View.GONE);
        }else {
            SimpleTarget target = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), resource);
                    ((ImageGalleryActivity) getActivity()).setDrawable(drawable, position);
                    progressView.setVisibility(View.GONE);
                    view.setImageDrawable(drawable);

                }
            };
            new ImageMethods().setImageView(getContext(),target,imageurl);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both fields must be set here, because fetchData runs from onResume after the view exists
        // and reads position and imageurl.
        position = getArguments().getInt("position");
        imageurl = ((ImageGalleryActivity) getActivity()).getImageUrl(position);

        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This is the counterpart of the enable call that fetchData makes on every resume.
        view.disenable();

    }

    @Override
    public void onResume() {
        super.onResume();
        fetchData();
    }
}
