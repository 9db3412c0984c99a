package com.welvirex.travelTest.been;

import com.welvirex.travelTest.data.bean.RandomSelfTestBean;
import java.util.List;

public class DryRelaTestInfo {
    private String resultCode;
    private DryRelaTestInfo.DataBean data;
    private String message;
    private int enroll;
    private int mustPosition;
    private String postionStr;
    private int status;
    private int hasJoin;
    private String endTime;
    private String id;
    private long exerciseId;
    private String title;
    private String startTime;
    private String download;
    private DryRelaTestInfo.DescBean desc;
    private String number;
    private String time;
    private String url;
    private String bg;

    public String getResultCode() {
        return resultCode;
    }

    public DryRelaTestInfo.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getEnroll() {
        return enroll;
    }

    public int getMustPosition() {
        return mustPosition;
    }

    public String getPostionStr() {
        return postionStr;
    }

    public int getStatus() {
        return status;
    }

    public int getHasJoin() {
        return hasJoin;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getDownload() {
        return download;
    }

    public DryRelaTestInfo.DescBean getDesc() {
        return desc;
    }

    public String getNumber() {
        return number;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public String getBg() {
        return bg;
    }

    public static class DataBean {
        private List<DryRelaTestInfo.DataBean.ListBean> list;

        public List<DryRelaTestInfo.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String number;
            private String done;
            private String examTime;
            private boolean longClick;
            private String url;
            private String eid;
            private String download;
            private List<RandomSelfTestBean.DataBean.ListBean.OptionsBean> options;
            private int time;
            private int type;
            private String fav;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getNumber() {
                return number;
            }

            public String getDone() {
                return done;
            }

            public String getExamTime() {
                return examTime;
            }

            public boolean isLongClick() {
                return longClick;
            }

            public void setLongClick(boolean longClick) {
                this.longClick = longClick;
            }

            public String getUrl() {
                return url;
            }

            public String getEid() {
                return eid;
            }

            public String getDownload() {
                return download;
            }

            public List<RandomSelfTestBean.DataBean.ListBean.OptionsBean> getOptions() {
                return options;
            }

            public int getTime() {
                return time;
            }

            public int getType() {
                return type;
            }

            public String getFav() {
                return fav;
            }

            public void setFav(String fav) {
                this.fav = fav;
            }
        }
    }

    public static class DescBean {
        private boolean empty;

        public boolean isEmpty() {
            return empty;
        }
    }
}
