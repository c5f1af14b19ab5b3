/*
 * Room access to the fav_user table: loads all users or those by user_id, inserts them, upserts
 * via updateUsers and deletes one user.
 */
package com.android.bastillepost.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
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
     * Inserts each user, replacing the stored row when its key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateUsers(vararg user: User)

    /**
     * Matches the row by the entity's primary key, so an unmatched user deletes nothing.
     */
    @Delete
    fun delete(user: User)
}
