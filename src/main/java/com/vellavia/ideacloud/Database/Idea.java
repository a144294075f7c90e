/*
 * Room entity for one row of ideas: each private field maps to the column of the same name through
 * its getter and setter, except id, which maps to ideaid. The constructor stamps createTime and
 * updateTime with the same current time. When Room reads a row back it also calls this
 * constructor, then its setters replace those stamps with the stored values.
 */
package com.vellavia.ideacloud.Database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One idea, stored as a row of the ideas table. Times are epoch milliseconds.
 */
@Entity(tableName = "ideas")
public class Idea {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ideaid")
    private long id;
    private String content;
    private String description;
    private boolean isEdit;
    private boolean isFinish;
    private boolean isDelete;
    /**
     * Holds the int value of an ICIdeaNoticeType, for example 2 for Important.
     */
    private int noticeType;
    private long updateTime;
    private long createTime;
    private String title;

    public Idea(String title) {
        this.title = title;
        this.createTime = System.currentTimeMillis();
        this.updateTime = createTime;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public boolean isEdit() { return isEdit; }
    public void setEdit(boolean edit) { isEdit = edit; }
    public boolean isFinish() { return isFinish; }
    public void setFinish(boolean finish) { isFinish = finish; }
    public boolean isDelete() { return isDelete; }
    public void setDelete(boolean delete) { isDelete = delete; }
    public int getNoticeType() { return noticeType; }
    public void setNoticeType(int noticeType) { this.noticeType = noticeType; }
    public long getUpdateTime() { return updateTime; }
    public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
