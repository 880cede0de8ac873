/*
 * One rules section made of a title and its paragraphs. content has no default, so getContent
 * returns null until it is set, and setContent stores the caller's list itself.
 */
package com.zendedex.beans.article;

import com.zendedex.library.entity.DBaseEntity;

import java.util.List;

/**
 * 推荐规则：一个标题和若干段内容
 */
public class ArticleRuleBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private String title;
    private List<String> content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }
}
