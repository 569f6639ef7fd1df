/*
 * Shows a full-screen, swipeable gallery of images whose paths arrive in the launching intent's
 * extras under image_list, opening at the index given by image_index. onCreate styles the toolbar,
 * then loadData reads the extras into two static fields, and findViews wires a ViewPager to an
 * inner PagerAdapter that builds one zoomable PhotoView per path. Paths containing a base64 marker
 * are decoded to a bitmap in place; others go to Glide. Tapping a photo or the back icon closes
 * the screen, and with more than one image a label tracks the page as index/total.
 */
package cn.garberio.haobei.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.garberio.appcore.statusbar.StatusBarUtil;
import cn.garberio.haobei.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ViewImageActivity extends Activity {
    /**
     * TAG for debugging.
     */
    private static String TAG = ViewImageActivity.class.getName();
    /**
     * List for resources retrieving.
     */
    private static ArrayList<String> imagePathList = null;
    /**
     * Viewpager supply the view for switching photos.
     */
    private ViewPager mViewPager;
    /**
     * Position label, written as 1-based index over total, e.g. 2/5 for the second of five images;
     * only updated when there is more than one image.
     */
    private TextView mTextViewCurrentViewPosition;
    /**
     * Index of the photo currently shown.
     */
    private static int currentViewPosition = 0;

    /**
     * Set to this activity in onCreate; the PhotoView tap listener casts it back to Activity to
     * call finish().
     */
    public Context mContext;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_view);
        mContext = this;

        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
        findViewById(R.id.ll_head).setBackgroundColor(getResources().getColor(R.color.transparent));

        findViewById(com.luck.picture.lib.R.id.toolbar).setBackgroundColor(getResources().getColor(R.color.transparent));
        ((Toolbar) findViewById(com.luck.picture.lib.R.id.toolbar)).setNavigationIcon(R.mipmap.ic_white_back);
        findViewById(com.luck.picture.lib.R.id.toolbar_title).setVisibility(View.GONE);
        ((Toolbar) findViewById(com.luck.picture.lib.R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // loadData must run before findViews, because the adapter and the page label read
        // imagePathList and currentViewPosition set there.
        loadData();
        findViews();
    }

    private void loadData() {
        Bundle bundle = this.getIntent().getExtras();
        imagePathList = bundle.getStringArrayList("image_list");

        if (imagePathList == null) {
            Toast.makeText(this, "image path list is null!", Toast.LENGTH_SHORT).show();
            // finish() does not return from this method, so image_index is still read below; the
            // adapter reports zero pages while the list is null.
            this.finish();
        }

        // Used as the starting page; bundle.getInt yields 0 when the key is absent.
        currentViewPosition = bundle.getInt("image_index");
    }

    private class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imagePathList == null ? 0 : imagePathList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            String path = imagePathList.get(position).trim();
            // Inline data URIs are decoded directly, anything else is loaded by Glide
            int pos = path.indexOf("base64,");
            if (-1 != pos) {
                // Only the text after the marker is decoded, e.g. for data:image/png;base64,...
                // the header up to and including the comma is dropped.
                byte[] bitmapArray = Base64.decode(path.substring(pos + "base64,".length()), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                photoView.setImageBitmap(bitmap);
            } else {
                Glide.with(ViewImageActivity.this).load(path).apply(new RequestOptions().fitCenter()).into(photoView);
            }
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    ((Activity) mContext).finish();
                }
            });
            photoView.setScaleType(ImageView.ScaleType.CENTER);
            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The view itself is the page key, which is why isViewFromObject compares by identity
            // and destroyItem casts it back to View to remove it.
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * 初始化变量，视图
     */
    public void findViews() {
        mViewPager = (ViewPager) findViewById(R.id.image_view_vp);
        mTextViewCurrentViewPosition = (TextView) findViewById(R.id.image_which);
        mViewPager.setAdapter(new SamplePagerAdapter());
        spinner = (ProgressBar) findViewById(R.id.loading);
        if (imagePathList != null && imagePathList.size() > 1) {
            // Keeps up to four pages on each side of the current one alive, so nearby images are
            // not rebuilt when swiping back.
            mViewPager.setOffscreenPageLimit(4);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    currentViewPosition = position;
                    mTextViewCurrentViewPosition.setText((currentViewPosition + 1) + "/" + imagePathList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }
            });
            mViewPager.setCurrentItem(currentViewPosition);
            // Writes the label for the opening page directly; with image_index 2 and five images
            // it reads 3/5.
            mTextViewCurrentViewPosition.setText((currentViewPosition + 1) + "/" + imagePathList.size());
        }
    }

    private ProgressBar spinner = null;

}
