/*
 * Recycler adapter over a list of strings in which each row inflates data_txt_view and shows text
 * built from the row position. Each holder binds its text view through ButterKnife when it is
 * created, and the base adapter drives creation and binding.
 */
package com.garrofen.mocha.module.profile.otherprofile;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rockerhieu.emojicon.EmojiconTextView;
import com.garrofen.mocha.R;
import com.garrofen.mocha.adapter.BaseRecyclerAdapter;

import java.util.List;

public class TabFragmentAdapter extends BaseRecyclerAdapter<TabFragmentAdapter.TxtViewHolder,String>{

    public TabFragmentAdapter(List list) {
        super(list);
    }

    @Override
    public TxtViewHolder onNewCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_txt_view, parent, false);
        return new TxtViewHolder(view);
    }

    @Override
    public void onNewBindViewHolder(TxtViewHolder holder, int position) {
        super.onNewBindViewHolder(holder, position);
        // The text depends only on position, so row 2 shows 这是第一个2.
        holder.dataTxt.setText("这是第一个" + position);
    }

    class TxtViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.data_txt)
        EmojiconTextView dataTxt;

        public TxtViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
