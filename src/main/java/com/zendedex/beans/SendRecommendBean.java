/*
 * Groups a content-available flag, an instant-odds object and a list of RecommendPriceBean price
 * options.
 */
package com.zendedex.beans;

import com.zendedex.beans.guess.GQGuessMatchBean;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class SendRecommendBean extends DBaseEntity {

    private boolean contentavailable;
    private GQGuessMatchBean instantOdds;
    /**
     * Starts as an empty list, so getPriceList returns non-null until setPriceList is given null.
     * The getter hands back this same list, so a caller's edits change the bean.
     */
    private List<RecommendPriceBean> priceList = new ArrayList<>();

    public void setContentavailable(boolean contentavailable) {
        this.contentavailable = contentavailable;
    }

    public boolean isContentavailable() {
        return contentavailable;
    }

    public GQGuessMatchBean getInstantOdds() {
        return instantOdds;
    }

    public void setInstantOdds(GQGuessMatchBean instantOdds) {
        this.instantOdds = instantOdds;
    }

    public List<RecommendPriceBean> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<RecommendPriceBean> priceList) {
        this.priceList = priceList;
    }
}
