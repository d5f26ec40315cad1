package cn.alrarel.ondutylib.bean;

import java.util.List;

/**
 * The attendance data of the shift screen: the duty time and the day's shifts.
 */
public class CheckingIn {
    private BanCi banCi;
    private String onDuty_time;

    public BanCi getBanCi() {
        return banCi;
    }

    public void setBanCi(BanCi banCi) {
        this.banCi = banCi;
    }

    public String getOnDuty_time() {
        return onDuty_time;
    }

    public void setOnDuty_time(String onDuty_time) {
        this.onDuty_time = onDuty_time;
    }

    /**
     * The shift set of the day and its shifts.
     */
    public static class BanCi {
        private List<DetailList> detailList;

        public List<DetailList> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailList> detailList) {
            this.detailList = detailList;
        }
    }
}
