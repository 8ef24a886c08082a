/*
 * Serializable response model holding a msg and a status plus two nested records, data and info;
 * data in turn holds a list of month records. All three record types are non-static inner classes
 * of FortuneResult, so each needs an enclosing FortuneResult instance. There is no logic beyond
 * getters and setters, and every value is a string.
 */
package com.norneria.baseapp.server;

import java.io.Serializable;
import java.util.ArrayList;

public class FortuneResult implements Serializable {

    private String msg, status;
    /**
     * Both nested objects are created here with this instance as their enclosing object. So
     * getData and getInfo return non-null unless a setter or the parsed input puts null in their
     * place. Each field shares its name with its type, which Java allows.
     */
    private data data = new data();
    private info info = new info();

    public data getData() {
        return data;
    }

    public info getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The parameter data hides the field of the same name, which is why the assignment needs this.
     */
    public void setData(data data) {
        this.data = data;
    }

    public void setInfo(info info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Holds cho, jong, hanja and the other values as strings, stored and returned unchanged, plus
     * the month list.
     */
    public class data implements Serializable {

        private String cho, hanja, hanjaage, hanjamsg, jong, mal, msg, pimg, point, tab1, tab2, tab3, tab4,total;
        /**
         * Starts empty. Its element type is the sibling inner class FortuneResult.month, not a
         * class nested inside data.
         */
        private ArrayList<month> month = new ArrayList<>();

        public String getCho() {
            return cho;
        }

        public String getHanja() {
            return hanja;
        }

        public String getHanjaage() {
            return hanjaage;
        }

        public String getHanjamsg() {
            return hanjamsg;
        }

        public String getJong() {
            return jong;
        }

        public String getMal() {
            return mal;
        }

        /**
         * Returns the stored list itself, so changes the caller makes are visible in this record.
         */
        public ArrayList<month> getMonth() {
            return month;
        }

        public String getMsg() {
            return msg;
        }

        public String getPimg() {
            return pimg;
        }

        public String getPoint() {
            return point;
        }

        public String getTab1() {
            return tab1;
        }

        public String getTab2() {
            return tab2;
        }

        public String getTab3() {
            return tab3;
        }

        public String getTab4() {
            return tab4;
        }

        public String getTotal() {
            return total;
        }

        public void setCho(String cho) {
            this.cho = cho;
        }

        public void setHanja(String hanja) {
            this.hanja = hanja;
        }

        public void setHanjaage(String hanjaage) {
            this.hanjaage = hanjaage;
        }

        public void setHanjamsg(String hanjamsg) {
            this.hanjamsg = hanjamsg;
        }

        public void setJong(String jong) {
            this.jong = jong;
        }

        public void setMal(String mal) {
            this.mal = mal;
        }

        public void setMonth(ArrayList<month> month) {
            this.month = month;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setPimg(String pimg) {
            this.pimg = pimg;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public void setTab1(String tab1) {
            this.tab1 = tab1;
        }

        public void setTab2(String tab2) {
            this.tab2 = tab2;
        }

        public void setTab3(String tab3) {
            this.tab3 = tab3;
        }

        public void setTab4(String tab4) {
            this.tab4 = tab4;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

  /**
   * One entry of the month list: the three strings etc, msg and title, each null until set.
   */
  public class month implements Serializable {

      private String etc,msg,title;

      public String getEtc() {
          return etc;
      }

      public String getMsg() {
          return msg;
      }

      public String getTitle() {
          return title;
      }

      public void setEtc(String etc) {
          this.etc = etc;
      }

      public void setMsg(String msg) {
          this.msg = msg;
      }

      public void setTitle(String title) {
          this.title = title;
      }
  }


  /**
   * Holds the three strings nm, um and yang, each null until set; it is reached through getInfo.
   */
  public class info implements Serializable {
     private String nm,um,yang;

      public String getNm() {
          return nm;
      }

      public String getUm() {
          return um;
      }

      public String getYang() {
          return yang;
      }

      public void setNm(String nm) {
          this.nm = nm;
      }

      public void setUm(String um) {
          this.um = um;
      }

      public void setYang(String yang) {
          this.yang = yang;
      }
  }

}
