package com.android.bastillepost.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.android.bastillepost.data.dto.user.User

@Dao
interface UserDao {
    @Query("SELECT * FROM fav_user")
    fun getAll(): List<User>

    @Query("SELECT * FROM fav_user WHERE user_id IN (:userIds)")
    fun loadAllByIds(userIds: List<String>): List<User>

    @Insert
    fun insertAll(users: List<User>)

    /**
     * Despite its name this is an insert, so an existing key aborts instead of updating the row.
     */
    @Insert
    fun updateUsers(vararg user: User)

    @Delete
    fun delete(user: User)
}
