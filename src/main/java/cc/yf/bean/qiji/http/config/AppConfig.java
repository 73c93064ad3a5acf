/*
 * api_url is the base that ApiClient resolves request paths and picture addresses against.
 */
package cc.yf.bean.qiji.http.config;

/**
 * The settings in assets/config.json.
 */
public class AppConfig {
    private String api_url;
    private InformationConfig information_config;

    public String getApi_url() {
        return api_url;
    }

    public InformationConfig getInformation_config() {
        return information_config;
    }

    public static class InformationConfig {
        /**
         * AdServiceTest sets this private field by reflection, so its name must stay as it is.
         */
        private boolean home_information_status;

        public boolean getHome_information_status() {
            return home_information_status;
        }
    }
}
