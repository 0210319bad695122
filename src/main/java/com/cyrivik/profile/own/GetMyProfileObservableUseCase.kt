/*
 * Exposes the signed-in user's profile as LiveData, found through the in-memory user id on the IO
 * dispatcher.
 */
package com.cyrivik.profile.own

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.cyrivik.main.usecases.GetMemoryUserIdUseCase
import com.cyrivik.user.IUserRepository
import com.cyrivik.user.model.User
import kotlinx.coroutines.Dispatchers

class GetMyProfileObservableUseCase(
    private val userRepository: IUserRepository,
    private val getUserIDUseCase: GetMemoryUserIdUseCase
) {

    fun execute(): LiveData<User> =
        liveData<User>(Dispatchers.IO) {
            val userId = getUserIDUseCase.execute()

            // With no id in memory, the LiveData never emits.
            if(userId != null) {
                val result = userRepository.getUserObservable(userId)
                // emitSource passes on every later update, not just one snapshot.
                emitSource(result)
            }

        }

}
