/*
 * Shows image urls or paths in a ViewPager of zoomable views, with a page counter when there is
 * more than one. start packs the list, the start page and the source rects into the intent. After
 * first layout, the pager is scaled onto the tapped picture's rect and animated to full size while
 * the background fades in. close runs the reverse onto the current page's rect, and finish
 * suppresses the system transition so only these animations show.
 */
package com.renrerio.tiyo.arms.brwoseimg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.brwoseimg.view.JZoomImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture browser: swipe between the pictures, pinch to zoom, tap or back to close.
 * It grows out of the on-screen rect of the tapped picture and shrinks back into it on close.
 */
public class JBrowseImgActivity extends Activity {
    private static final long ANIM_MS = 250;
    private ViewPager vp;
    private View bg;
    private ArrayList<String> images;
    private ArrayList<Rect> rects;
    /**
     * Set by the first close, so further taps or back presses during the shrink neither restart it
     * nor finish twice.
     */
    private boolean closing;

    /**
     * images are full urls or local paths; sourceRects (screen coordinates) go with them by index.
     */
    public static void start(Context context, ArrayList<String> images, int position, List<Rect> sourceRects) {
        // Rects are copied into an ArrayList because the parcelable extra takes only that type;
        // null becomes empty, so the browser opens without the grow animation.
        Intent intent = new Intent(context, JBrowseImgActivity.class)
                .putStringArrayListExtra("images", images)
                .putExtra("position", position)
                .putParcelableArrayListExtra("rects", sourceRects == null ? new ArrayList<Rect>() : new ArrayList<>(sourceRects));
        // Starting an activity from a non-activity context needs a new task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) ((Activity) context).overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_browse_img);
        vp = findViewById(R.id.vp);
        bg = findViewById(R.id.bg);
        final TextView index = findViewById(R.id.index);
        images = getIntent().getStringArrayListExtra("images");
        rects = getIntent().getParcelableArrayListExtra("rects");
        if (images == null) images = new ArrayList<>();
        if (rects == null) rects = new ArrayList<>();
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                JZoomImageView iv = new JZoomImageView(container.getContext());
                iv.setOnTapListener(v -> close());
                Glide.with(JBrowseImgActivity.this).load(images.get(position)).into(iv);
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + "/" + images.size());
            }
        });
        // Clamps the start page into range; with no images, min gives -1 and max brings it back to
        // 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), images.size() - 1));
        vp.setCurrentItem(position, false);
        // With one image the counter is hidden; otherwise it reads e.g. 2/5, and onPageSelected
        // keeps it current.
        index.setText(images.size() > 1 ? (position + 1) + "/" + images.size() : "");
        index.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
        // Posted so it runs after layout: before that, vp has width 0 and toRect would refuse.
        vp.post(() -> {
            if (toRect(vp.getCurrentItem())) {
                bg.setAlpha(0f);
                bg.animate().alpha(1f).setDuration(ANIM_MS).start();
                vp.animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).setDuration(ANIM_MS).start();
            }
        });
    }

    /**
     * Moves the pager onto the source rect of the picture at i; false when there is none.
     */
    private boolean toRect(int i) {
        // A missing or empty rect for this index, or a pager not yet laid out, means no animation.
        if (i >= rects.size() || rects.get(i) == null || vp.getWidth() == 0 || rects.get(i).isEmpty()) return false;
        Rect r = rects.get(i);
        int[] at = new int[2];
        vp.getLocationOnScreen(at);
        // With the pivot at the top-left, the translation is simply the rect's offset from the
        // pager. Example: a 200x200 rect at (100,300) on a 1080x1920 pager at (0,0) gives scales
        // 0.185 and 0.104 and a shift of 100,300.
        vp.setPivotX(0);
        vp.setPivotY(0);
        vp.setScaleX(r.width() * 1f / vp.getWidth());
        vp.setScaleY(r.height() * 1f / vp.getHeight());
        vp.setTranslationX(r.left - at[0]);
        vp.setTranslationY(r.top - at[1]);
        return true;
    }

    private void close() {
        if (closing) return;
        closing = true;
        int i = vp.getCurrentItem();
        // Same conditions as toRect; when any of them fails, the browser finishes without
        // shrinking.
        if (i < rects.size() && rects.get(i) != null && !rects.get(i).isEmpty() && vp.getWidth() > 0) {
            Rect r = rects.get(i);
            int[] at = new int[2];
            vp.getLocationOnScreen(at);
            vp.setPivotX(0);
            vp.setPivotY(0);
            bg.animate().alpha(0f).setDuration(ANIM_MS).start();
            // Shrinks onto the same rect the pager grew from, and finishes only when the animation
            // ends.
            vp.animate().scaleX(r.width() * 1f / vp.getWidth()).scaleY(r.height() * 1f / vp.getHeight())
                    .translationX(r.left - at[0]).translationY(r.top - at[1]).setDuration(ANIM_MS)
                    .withEndAction(this::finish).start();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    public void finish() {
        super.finish();
        // Suppresses the system exit animation, both after the shrink and on the direct finish.
        overridePendingTransition(0, 0);
    }
}
