/*
 * Room access to the fav_article table: reads all rows or those by abnormal_id, inserts and
 * updates rows, and finds or deletes rows by recyclableId paired with type.
 */
package com.android.bastillepost.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.android.bastillepost.data.dto.article.FavArticle

@Dao
interface ArticleDao {
    @Query("SELECT * FROM fav_article")
    fun getAll(): List<FavArticle>

    @Query("SELECT * FROM fav_article WHERE abnormal_id IN (:articleIds)")
    fun loadAllByIds(articleIds: List<String>): List<FavArticle>

    /**
     * The default conflict strategy aborts, so inserting a duplicate key throws.
     */
    @Insert
    fun insertAll(articles: List<FavArticle>)

    /**
     * Returns null when no row has both this recyclableId and this type.
     */
    @Query("select * from fav_article where recyclableId = (:id) and type = (:type)")
    fun find(id: Int, type: Int): FavArticle?

    @Query("delete from fav_article where recyclableId = (:id) and type = (:type)")
    fun delete(id: Int, type: Int)

    @Query("delete from fav_article where type = (:type)")
    fun deleteByType(type: Int)

    @Insert
    fun insert(vararg article: FavArticle)

    @Update
    fun update(vararg article: FavArticle)
}
