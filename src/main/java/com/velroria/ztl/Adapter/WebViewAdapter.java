/*
 * Shows web pages in a RecyclerView of WebView rows and lets a caller keep or supply one holder so
 * its WebView can be reused. setWebViewHolder arms a one-shot handoff: the next onCreateViewHolder
 * returns that holder instead of the one it just inflated. Binding sets up the WebView through
 * WebviewSelfAdaption and loads a URL from the list.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Base.WebviewSelfAdaption;
import com.velroria.ztl.page.R;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

public class WebViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> datas;
    private Context context;
    public WebViewHolder webViewHolder;
    private boolean webViewHolderHandedOut;

    public WebViewHolder getWebViewHolder() {
        return webViewHolder;
    }

    /**
     * A holder set here is returned by the next onCreateViewHolder call instead of one built
     * from a new inflation.
     */
    public void setWebViewHolder(WebViewHolder webViewHolder) {
        this.webViewHolder = webViewHolder;
        this.webViewHolderHandedOut = false;
    }

    public WebViewAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_webview_layout, viewGroup, false);
        // A row is inflated on every call, even when the stored holder is the one returned.
        WebViewHolder webViewHolder = new WebViewHolder(view);

        // Only the first holder is kept; later create calls return their own new holder.
        if (this.webViewHolder == null) {
            this.webViewHolder = webViewHolder;
        }
        // The flag makes the stored holder go out only once per setWebViewHolder call: with none
        // set, the first call stores and returns its own holder, and calls after that return fresh
        // ones.
        if (!webViewHolderHandedOut) {
            webViewHolderHandedOut = true;
            return this.webViewHolder;
        }
        return webViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof WebViewHolder) {
            // Each bind creates a new WebviewSelfAdaption and loads the URL at index 0 whatever
            // the position; with an empty list getItemCount is zero, so no bind happens.
            WebviewSelfAdaption webviewSelfAdaption = new WebviewSelfAdaption(context);
            webviewSelfAdaption.getWebviewAdaption(((WebViewHolder) viewHolder).webView);
            ((WebViewHolder) viewHolder).webView.loadUrl(datas.get(0));
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class WebViewHolder extends RecyclerView.ViewHolder {
        WebView webView;

        public WebViewHolder(View itemView) {
            super(itemView);
            webView =  itemView.findViewById(R.id.webView);
        }
    }
}
