/*
 * Holds the home screen's idea list and its current filter. allIdeas is built from noticeType with
 * switchMap, so every new filter value swaps in the matching repository query. Insert, delete and
 * update run through the repository on the IO dispatcher inside viewModelScope, so they are
 * cancelled when the view model is cleared.
 */
package com.vellavia.ideacloud.ui.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.vellavia.ideacloud.Database.AppDatabase
import com.vellavia.ideacloud.Database.ICIdeaNoticeType
import com.vellavia.ideacloud.Database.Idea
import com.vellavia.ideacloud.Database.IdeaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel(application: Application) : AndroidViewModel(application){
    private val repository:IdeaRepository
    var allIdeas: LiveData<List<Idea>>
    var noticeType = MutableLiveData<ICIdeaNoticeType>(ICIdeaNoticeType.All)

    init {
        val ideaDao = AppDatabase.getDatabase(application).ideaDao()
        repository = IdeaRepository(ideaDao)
        // noticeType starts as All, so observers first get the unfiltered query. Each new value
        // drops the previous source and observes getIdeas for that type.
        allIdeas = Transformations.switchMap(noticeType) { noticeType ->
            repository.getIdeas(noticeType)
        }
    }

    fun insert(idea:Idea) = viewModelScope.launch(Dispatchers.IO) {
        repository.insert(idea)
    }


    fun delete(idea:Idea) = viewModelScope.launch(Dispatchers.IO) {
        repository.delete(idea)
    }

    fun update(idea:Idea) = viewModelScope.launch(Dispatchers.IO) {
        repository.update(idea)
    }


    /** ---------------UI相关---------------- **/

    fun setNoticeType(noticeType: ICIdeaNoticeType){
        // Setting value must happen on the main thread, and it triggers the switchMap above.
        this.noticeType.value = noticeType
    }

}
