/*
 * Response model for the news list call. It holds a status, a message and a list of data entries,
 * each with an id, category pair, title, content, link and cpname.
 */
package com.norneria.baseapp.server;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsResult implements Serializable {
    private String status;
    private String msg;
    /**
     * The field and the nested class share the name data, which Java allows because fields and
     * types live in separate namespaces. The accessors therefore name the type as NewsResult.data.
     */
    private ArrayList<data> data = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArrayList<NewsResult.data> getData() {
        return data;
    }

    public void setData(ArrayList<NewsResult.data> data) {
        this.data = data;
    }

    /**
     * data is an inner, non-static class, so each instance is bound to a NewsResult. Outside code
     * must write outer.new data(), and serializing an entry also writes its enclosing NewsResult.
     */
    public class data implements Serializable {
        private String id;
        private String cat;
        private String subcat;
        private String title;
        private String content;
        private String link;
        private String cpname;

        public data() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCat() {
            return cat;
        }

        public void setCat(String cat) {
            this.cat = cat;
        }

        public String getSubcat() {
            return subcat;
        }

        public void setSubcat(String subcat) {
            this.subcat = subcat;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getCpname() {
            return cpname;
        }

        public void setCpname(String cpname) {
            this.cpname = cpname;
        }
    }
}
