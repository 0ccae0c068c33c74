// Stand-in for Adjust's AdjustAdRevenue (the Adjust SDK is not served here): the ad revenue record the app builds.
package com.adjust.sdk;

public class AdjustAdRevenue {
    private final String source;
    private Double revenue;
    private String currency;
    private String adRevenueNetwork;

    public AdjustAdRevenue(String source) {
        this.source = source;
    }

    public void setRevenue(Double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setAdRevenueNetwork(String adRevenueNetwork) {
        this.adRevenueNetwork = adRevenueNetwork;
    }

    @Override
    public String toString() {
        return source + ": " + revenue + " " + currency + " from " + adRevenueNetwork;
    }
}
