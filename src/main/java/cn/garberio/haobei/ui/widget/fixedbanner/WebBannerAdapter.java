/*
 * Binds BannerVo items into a fixed banner: each row's image is loaded by Glide with center-crop
 * and no animation. The adapter position is reduced modulo the list size before lookup. Clicks
 * report that reduced index to an optional FixedBannerLayout listener, which can be set at any
 * time because it is read when the click happens.
 */
package cn.garberio.haobei.ui.widget.fixedbanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.garberio.haobei.R;
import cn.garberio.haobei.pojo.BannerVo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class WebBannerAdapter extends RecyclerView.Adapter<WebBannerAdapter.MzViewHolder> {
    private Context context;
    private List<BannerVo> urlList;


    class MzViewHolder extends RecyclerView.ViewHolder {
        TextView txt;
        ImageView imageView;

        MzViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            txt = (TextView) itemView.findViewById(R.id.txt);
        }
    }

    public WebBannerAdapter(Context context, List<BannerVo> urlList) {
        this.context = context;
        this.urlList = urlList;
    }

    /**
     * Stays null until set. While it is null, clicks on an image are ignored.
     */
    private FixedBannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public void setOnBannerItemClickListener(FixedBannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MzViewHolder mzViewHolder = new MzViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
        return mzViewHolder;
    }

    @Override
    public void onBindViewHolder(MzViewHolder holder, int position) {
        // A null or empty list returns early, which also avoids a modulo by zero on the next line.
        if (urlList == null || urlList.isEmpty()) {
            return;
        }
        // Wraps any position back into the list. With 3 items, position 7 gives 7 % 3 = 1, and
        // position 1 itself stays 1.
        final int realPosition = position % urlList.size();
        BannerVo url = urlList.get(realPosition);
        ImageView imageView = holder.imageView;
        RequestOptions options = new RequestOptions().centerCrop().dontAnimate();
        Glide.with(context).load(url.getImg()).apply(options).into(imageView);
        // A new click listener is attached on each bind and captures that bind's realPosition, so
        // a recycled holder reports its current item.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBannerItemClickListener != null) {
                    onBannerItemClickListener.onItemClick(realPosition);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is not asked to bind rows for a list
        // that is missing.
        return null != urlList ? urlList.size() : 0;
    }
}
