/*
 * Supplies a single row to a vlayout DelegateAdapter and fills it with a native ad. The row
 * inflates a layout that holds a FrameLayout. On the first bind, if the app's home information
 * flag is off, the container is hidden. If the flag is on, the container is cleared, the ad
 * service is asked to fill it, and it is registered with AdvRefreshManager so it is replaced
 * periodically. The bound field makes this happen at most once per adapter instance.
 */
package cc.yf.adapter.cms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.yf.R;
import cc.yf.advertising.AdServiceProvider;
import cc.yf.advertising.AdvRefreshManager;
import cc.yf.app.App;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class SdkNatvAdvLayoutAdapter extends DelegateAdapter.Adapter<SdkNatvAdvLayoutAdapter.BannerViewHolder> {

    private static final String TAG = "SdkNatvAdvLayoutAdapter";

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Never changed in this class, so getItemCount always reports one ad row.
     */
    private int mCount = 1;//有多少个条目


    public SdkNatvAdvLayoutAdapter(Context context, LayoutHelper layoutHelper) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
    }


    @NonNull
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Set after the first bind, so every later onBindViewHolder returns without touching the
     * holder. Scrolling the row back into view therefore neither requests a new ad nor restarts
     * the refresh timer.
     */
    private boolean bound = false;

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder bannerViewHolder, int i) {
        if (!bound){
            if (App.getAppConfig().getInformation_config().getHome_information_status()) {
                bannerViewHolder.adContainer.setVisibility(View.VISIBLE);
                bindSDKAdvInformation(bannerViewHolder);
            } else {
                bannerViewHolder.adContainer.setVisibility(View.GONE);
            }
            bound = true;
        }
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {//创建 VH
        return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_sdk_banner_adv_natv, viewGroup, false));
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_SDK_BANNER;
    }

    //通过不同类型的数字区分banner，和其他不同界面。
    private static final int VIEW_TYPE_SDK_BANNER = 0x1001;

    private void bindSDKAdvInformation(BannerViewHolder holder) {
        // Old children are removed before a new ad is requested. startNativeRefresh then cancels
        // any earlier schedule for this container and schedules the first replacement 15 seconds
        // later.
        holder.adContainer.removeAllViews();
        AdServiceProvider.getService().showNativeAd(mContext, holder.adContainer, null);
        AdvRefreshManager.getInstance().startNativeRefresh(holder.adContainer, mContext);
    }


    static class BannerViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout adContainer;

        public BannerViewHolder(View rootView) {
            super(rootView);
            adContainer = rootView.findViewById(R.id.fl_adv_sdk_home_home_information);
        }
    }

}
