package com.vellavia.ideacloud.Database;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * The view models' single way to the ideas. The writes block, so callers run them off the main
 * thread.
 */
public class IdeaRepository {
    private final IdeaDao ideaDao;

    public IdeaRepository(IdeaDao ideaDao) {
        this.ideaDao = ideaDao;
    }

    /**
     * The open ideas of one type, or every open idea for All.
     */
    public LiveData<List<Idea>> getIdeas(ICIdeaNoticeType type) {
        if (type == ICIdeaNoticeType.All) {
            return ideaDao.getAllIdeas();
        }
        return ideaDao.getTypeIdeas(type.getValue());
    }

    public LiveData<List<Idea>> getHistoryIdeas() {
        return ideaDao.getHistoryIdeas();
    }

    public LiveData<List<Idea>> getTrashIdeas() {
        return ideaDao.getTrashIdeas();
    }

    public void insert(Idea idea) {
        ideaDao.insert(idea);
    }

    public void update(Idea idea) {
        ideaDao.update(idea);
    }

    public void delete(Idea idea) {
        ideaDao.delete(idea);
    }
}
