/*
 * Builds two lists. rv_home uses a vlayout VirtualLayoutManager with a DelegateAdapter that holds
 * just the native-ad section. rv_rank is a plain vertical list whose adapter starts empty and is
 * handed the vod/rank result through setList. Tapping a rank row opens PlayerActivityJavaPip for
 * that video.
 */
package cc.yf.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.yf.R;
import cc.yf.adapter.cms.SdkNatvAdvLayoutAdapter;
import cc.yf.adapter.cms.SearchRankAdapter;
import cc.yf.bean.cms.VodBean;
import cc.yf.ui.video.ui.PlayerActivityJavaPip;
import cc.yf.util.ApiClient;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Home: the native ad slot, then the rank list.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        RecyclerView home = findViewById(R.id.rv_home);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        home.setLayoutManager(layoutManager);
        // DelegateAdapter joins section adapters, each placed by its own LayoutHelper;
        // SingleLayoutHelper lays out one item.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapter(new SdkNatvAdvLayoutAdapter(this, new SingleLayoutHelper()));
        home.setAdapter(delegateAdapter);

        RecyclerView rank = findViewById(R.id.rv_rank);
        rank.setLayoutManager(new LinearLayoutManager(this));
        SearchRankAdapter rankAdapter = new SearchRankAdapter(new ArrayList<>());
        rankAdapter.setOnItemClickListener((adapter, view, position) -> {
            VodBean vod = rankAdapter.getItem(position);
            // vod_id is unboxed and widened to long for start; picture-in-picture and replace are
            // both passed as false.
            PlayerActivityJavaPip.start(this, vod.getVod_id(), vod.getVod_name(), false, false);
        });
        rank.setAdapter(rankAdapter);
        // The explicit type argument and the TypeToken keep List<VodBean> after erasure, so Gson
        // builds VodBean elements. setList then runs on the main thread.
        ApiClient.<List<VodBean>>get("vod/rank", new TypeToken<List<VodBean>>() {
        }.getType(), rankAdapter::setList);
    }
}
