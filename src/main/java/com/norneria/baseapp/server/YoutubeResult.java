/*
 * Mirrors the search response read by YoutubeSearch and SongInfoResult: a list of items plus
 * nextPageToken. The nested inner classes follow the JSON path items[].id.videoId, snippet.title
 * and snippet.thumbnails.medium.url.
 */
package com.norneria.baseapp.server;

import java.io.Serializable;
import java.util.ArrayList;

public class YoutubeResult implements Serializable {
    private ArrayList<items> items = new ArrayList<items>();
    /**
     * When present, this token is passed back as the pageToken argument of those search calls to
     * fetch the following page. It stays null when the response carries none.
     */
    private String nextPageToken;

    public ArrayList<items> getItems() {
        return items;
    }

    public void setItems(ArrayList<items> items) {
        this.items = items;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }


    /**
     * Every nested class here is inner, not static, so building one by hand needs an enclosing
     * instance, for example item.new id(). Fields reuse their type names, which Java permits.
     */
    public class items implements Serializable {

        /**
         * Each nested object is created eagerly. On a fresh item,
         * getSnippet().getThumbnails().getMedium().getUrl() therefore returns null rather than
         * throwing, unless a setter stored null somewhere along the chain.
         */
        private id id = new id();
        private snippet snippet = new snippet();

        public class id implements Serializable {
            private String videoId;

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }
        }

        public class snippet implements Serializable {
            private thumbnails thumbnails = new thumbnails();
            private String title;

            public thumbnails getThumbnails() {
                return thumbnails;
            }

            public void setThumbnails(thumbnails thumbnails) {
                this.thumbnails = thumbnails;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public class thumbnails implements Serializable {
                private medium medium = new medium();

                public medium getMedium() {
                    return medium;
                }

                public void setMedium(medium medium) {
                    this.medium = medium;
                }

                public class medium implements Serializable {
                    private String url;

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }
            }
        }

        public id getId() {
            return id;
        }

        public void setId(id id) {
            this.id = id;
        }

        public snippet getSnippet() {
            return snippet;
        }

        public void setSnippet(snippet snippet) {
            this.snippet = snippet;
        }

    }
}
