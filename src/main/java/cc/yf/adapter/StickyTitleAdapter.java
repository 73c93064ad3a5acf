/*
 * Holds the vod/detail response that PlayerActivityJavaPip has ApiClient parse with Gson and then
 * hands to VideoInfoView; the outer class has no members of its own and only encloses
 * CmsDetailInfo.
 */
package cc.yf.adapter;

import cc.yf.bean.cms.VodBean;
import cc.yf.bean.qiji.http.config.CustomAdvert;

import java.util.List;

public class StickyTitleAdapter {

    /**
     * A video's detail, as vod/detail returns it.
     */
    public static class CmsDetailInfo {
        /**
         * Gson maps JSON keys to these field names, so a key missing from the response leaves its
         * field null, or false for is_collect.
         */
        private VodBean vod;
        private boolean is_collect;
        private List<String> vod_play_list;
        private List<VodBean> same_list;
        private CustomAdvert advert;
        private CustomAdvert detail_advert;

        public VodBean getVod() {
            return vod;
        }

        public boolean isIs_collect() {
            return is_collect;
        }

        public List<String> getVod_play_list() {
            return vod_play_list;
        }

        public List<VodBean> getSame_list() {
            return same_list;
        }

        public CustomAdvert getAdvert() {
            return advert;
        }

        public CustomAdvert getDetail_advert() {
            return detail_advert;
        }
    }
}
