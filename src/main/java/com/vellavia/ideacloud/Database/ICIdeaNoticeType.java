package com.vellavia.ideacloud.Database;

/**
 * The tag of an idea; value is what Idea.noticeType stores. All stands for every tag.
 */
public enum ICIdeaNoticeType {
    All(0), Notice(1), Important(2), Like(3), Idea(4);

    private final int value;

    ICIdeaNoticeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
