/*
 * Shows a list of Uri values in a RecyclerView, one row per Uri, using the uri_item layout;
 * callers replace the whole list through setData, which redraws every row.
 */
package com.velroria.ztl.Adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.page.R;

import java.util.List;

public class UriAdapter extends RecyclerView.Adapter<UriAdapter.UriViewHolder>{
    private List<Uri> mUris;
    private List<String> mPaths;

    /**
     * Keeps the caller's list reference itself, and a null list yields zero rows through
     * getItemCount.
     */
    public void setData(List<Uri> uris) {
        mUris = uris;
        notifyDataSetChanged();
    }

    static class UriViewHolder extends  RecyclerView.ViewHolder{
        private TextView mUri;
        private TextView mPath;

        UriViewHolder(View parent){
            super(parent);
            mUri =  parent.findViewById(R.id.uri);
            mPath = parent.findViewById(R.id.path);
        }
    }

    @Override
    public UriViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UriViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.uri_item,parent,false));
    }

    @Override
    public void onBindViewHolder(UriViewHolder uriViewHolder, int i) {

        uriViewHolder.mUri.setText(mUris.get(i).toString());
        // Even positions are fully opaque and odd ones are drawn at 0.54 alpha, so rows alternate
        // in strength; position 3 gets 0.54.
        uriViewHolder.mUri.setAlpha(i%2==0?1f:0.54f);

    }

    @Override
    public int getItemCount() {
        return mUris == null?0:mUris.size();
    }
}
