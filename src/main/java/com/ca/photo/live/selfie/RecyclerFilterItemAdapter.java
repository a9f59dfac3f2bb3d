/*
 * Shows FilterTO entries as tiles in a RecyclerView and forwards taps to a listener.
 * onCreateViewHolder inflates filter_item, and the ViewHolder looks up its views once.
 * onBindViewHolder copies one entry's drawable, label background, caption colour and text into
 * those views and sets the selected state from selectedItems. The list is kept by reference, so
 * removeData and addItem only notify the view, and the list must already have been changed.
 */
package com.ca.photo.live.selfie;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class RecyclerFilterItemAdapter extends RecyclerView.Adapter<RecyclerFilterItemAdapter.ViewHolder> {
    private List<FilterTO> data;
    /**
     * Maps an adapter position to a selected flag, and a position with no entry binds as not
     * selected.
     */
    private SparseBooleanArray selectedItems = new SparseBooleanArray();

    OnItemClickListener mItemClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView imageView;
        private final ImageView checker;
        private final TextView textView;
        private final View labelBox;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_image);
            labelBox = itemView.findViewById(R.id.item_label_box);
            textView = (TextView) itemView.findViewById(R.id.item_label);
            checker = (ImageView) itemView.findViewById(R.id.item_check);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // The position is read at tap time rather than bind time, and with no listener set
                // the tap is ignored.
                mItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    public RecyclerFilterItemAdapter(List<FilterTO> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parentViewGroup, int viewType) {
        View rowView = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.filter_item, parentViewGroup, false);
        return new ViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.itemView.setSelected(selectedItems.get(position, false));
        viewHolder.imageView.setImageResource(data.get(position).resID);
        viewHolder.labelBox.setBackgroundColor(data.get(position).bottomColor);
        viewHolder.textView.setTextColor(data.get(position).captionColor);
        viewHolder.textView.setText(data.get(position).captionText);
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void removeData(int position) {
        notifyItemRemoved(position);
    }

    public void addItem(int positionToAdd) {
        // For example, after data.add(3, entry), call addItem(3) so the view inserts a row at
        // index 3.
        notifyItemInserted(positionToAdd);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

}
