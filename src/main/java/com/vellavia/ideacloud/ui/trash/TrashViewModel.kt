package com.vellavia.ideacloud.ui.trash

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.vellavia.ideacloud.Database.AppDatabase
import com.vellavia.ideacloud.Database.Idea
import com.vellavia.ideacloud.Database.IdeaRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Obtained with ViewModelProviders.of(fragment), so it outlives configuration changes of that
 * fragment.
 */
class TrashViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: IdeaRepository

    // Using LiveData and caching what allIdeas returns has several benefits:
    // We can put an observer on the data (instead of polling for changes) and only update the
    // the UI when the data actually changes.
    // Repository is completely separated from the UI through the ViewModel.
    val allIdeas: LiveData<List<Idea>>

    init {
        val ideaDao = AppDatabase.getDatabase(application).ideaDao()
        repository = IdeaRepository(ideaDao)
        // Fixed at construction. Observers receive each new trash list from the repository rather
        // than polling.
        allIdeas = repository.trashIdeas
    }

    /**
     * Launching a new coroutine to insert the data in a non-blocking way
     */
    fun insert(idea: Idea) = viewModelScope.launch(Dispatchers.IO) {
        repository.insert(idea)
    }

    /**
     * Delete a idea
     */
    fun delete(idea: Idea) = viewModelScope.launch(Dispatchers.IO) {
        repository.delete(idea)
    }

    /**
     * Used to restore an Idea after its delete flag is cleared.
     */
    fun update(idea: Idea) = viewModelScope.launch(Dispatchers.IO) {
        repository.update(idea)
    }


}
