/*
 * Declares the idea operations behind IdeaRepository: a batch insert, single-row insert, update
 * and delete, a lookup by id as an RxJava Single, and four lists returned as LiveData.
 */
package com.vellavia.ideacloud.Database;

import androidx.lifecycle.LiveData;

import io.reactivex.Single;

import java.util.List;

/**
 * Data access for ideas; IdeaDao_Impl is its Room implementation.
 */
public interface IdeaDao {
    void insetAll(List<Idea> ideas);

    void insert(Idea idea);

    void delete(Idea idea);

    void update(Idea idea);

    Single<Idea> getIdeaById(int uid);

    LiveData<List<Idea>> getAllIdeas();

    LiveData<List<Idea>> getTypeIdeas(int noticeType);

    LiveData<List<Idea>> getTrashIdeas();

    LiveData<List<Idea>> getHistoryIdeas();
}
