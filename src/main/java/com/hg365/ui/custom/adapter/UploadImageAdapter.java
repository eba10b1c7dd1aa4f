/*
 * Drives a grid of image-upload slots, each showing placeholder text from a CommonBean value until
 * an image is shown in it. The host gets a holder from OnUploadImageListener.onItemClick and
 * passes it with a path to showImage, which swaps the placeholder for the image and a delete icon.
 * Tapping delete reverts the slot to its placeholder and passes the slot's CommonBean key to
 * onDelete. onBindViewHolder sets only the placeholder text, so which view is visible is state
 * held by each holder.
 */
package com.hg365.ui.custom.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg365.R;
import com.hg365.component.ImageLoader2;
import com.hg365.model.bean.CommonBean;
import com.hg365.ui.view.listener.OnUploadImageListener;

import java.util.ArrayList;
import java.util.List;

public class UploadImageAdapter extends RecyclerView.Adapter<UploadImageAdapter.UploadImageHolder> {

    private Context context;
    private OnUploadImageListener listener;
    private List<CommonBean> images = new ArrayList<CommonBean>();

    public UploadImageAdapter(Context context) {
        this.context = context;
    }
    public void setOnImageClickListener(OnUploadImageListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public UploadImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gridview_upload, parent ,false);
        final UploadImageHolder holder =  new UploadImageHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when clicked and passed along with the holder, which the
                // listener can hand back to showImage.
                int position = holder.getAdapterPosition();
                if(listener != null)
                    listener.onItemClick(position,holder);
            }
        });
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                // Without this check, get would be called with NO_POSITION, which is -1, and
                // throw.
                if (position == RecyclerView.NO_POSITION) return;

                String key = getImages().get(position).getKey();

                // The views are switched back before the listener runs, so the slot already shows
                // its placeholder when onDelete is called.
                holder.imageView.setVisibility(View.GONE);
                holder.textView.setVisibility(View.VISIBLE);
                holder.deleteView.setVisibility(View.GONE);
                if(listener !=null)
                    listener.onDelete(key);
            }
        });

        return holder;
    }

    public List<CommonBean> getImages() {
        return images;
    }

    /**
     * The delete icon appears together with the image so the slot can be cleared.
     * notifyDataSetChanged rebinds all rows, which resets their text but leaves these visibility
     * changes in place.
     */
    public void showImage(String path, UploadImageHolder holder) {
        holder.textView.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.VISIBLE);
        holder.deleteView.setVisibility(View.VISIBLE);

        ImageLoader2.loadImageDirect(context,path,holder.imageView);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull UploadImageHolder holder, int position) {
        CommonBean model = images.get(position);
        holder.textView.setText(model.getValue());

    }

    /**
     * Copies the elements. Each CommonBean supplies the placeholder text through getValue and the
     * delete key through getKey.
     */
    public void setImages(List<CommonBean> images) {
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class UploadImageHolder extends RecyclerView.ViewHolder{
        private TextView textView;
        private ImageView imageView;
        private ImageView deleteView;

        public UploadImageHolder(View itemView) {
            super(itemView);
            textView = (TextView)itemView.findViewById(R.id.tv_pic);
            imageView = (ImageView)itemView.findViewById(R.id.iv_pic);
            deleteView= (ImageView)itemView.findViewById(R.id.iv_del_pic);
        }
    }
}
