/*
 * Gives the history screen a LiveData list from IdeaRepository.getHistoryIdeas and runs insert,
 * delete and update on the IO dispatcher inside viewModelScope. Database writes therefore stay off
 * the main thread and are cancelled when the view model is cleared.
 */
package com.vellavia.ideacloud.ui.history

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.vellavia.ideacloud.Database.AppDatabase
import com.vellavia.ideacloud.Database.Idea
import com.vellavia.ideacloud.Database.IdeaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryViewModel(application: Application) : AndroidViewModel(application) {


    private val repository: IdeaRepository
    val allIdeas: LiveData<List<Idea>>

    init {
        val ideaDao = AppDatabase.getDatabase(application).ideaDao()
        repository = IdeaRepository(ideaDao)
        allIdeas = repository.getHistoryIdeas()
    }

    /**
     * Each call returns the launched Job, and the caller does not wait for the write to finish.
     */
    fun insert(idea: Idea) = viewModelScope.launch(Dispatchers.IO) {
        repository.insert(idea)
    }

    fun delete(idea: Idea) = viewModelScope.launch(Dispatchers.IO) {
        repository.delete(idea)
    }

    fun update(idea: Idea) = viewModelScope.launch(Dispatchers.IO){
        repository.update(idea)
    }
}
