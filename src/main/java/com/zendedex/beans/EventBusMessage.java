/*
 * Groups message types as nested classes. MatchDetailMessage carries a list of
 * ScoreIntelTagListBean items and a public type code.
 */
package com.zendedex.beans;

import com.zendedex.library.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class EventBusMessage {

    public static class MatchDetailMessage {
        public static final int INFOR_INIT = 0;
        public static final int INFOR_EMPTY = 1;
        public static final int INFOR_MESSSAG = 2;

        /**
         * This field is public and unchecked, so any int can be stored in it; it starts at
         * INFOR_INIT.
         */
        public int infor_type = INFOR_INIT;

        private List<ScoreIntelTagListBean> inforBeans = new ArrayList<>();

        /**
         * An argument that ListUtils.isEmpty reports empty leaves the current items in place.
         * Otherwise the old items are cleared first, so the list is replaced, not appended to.
         */
        public void addAll(List<ScoreIntelTagListBean> infor) {
            if (ListUtils.isEmpty(infor)) {
                return;
            }
            inforBeans.clear();
            inforBeans.addAll(infor);
        }

        public List<ScoreIntelTagListBean> getInforBeans() {
            return inforBeans;
        }

        public ScoreIntelTagListBean getFirstInfor() {
            if (ListUtils.isEmpty(inforBeans)) {
                return null;
            }
            // Returns null instead of throwing when the list holds no items.
            return inforBeans.get(0);
        }
    }
}
