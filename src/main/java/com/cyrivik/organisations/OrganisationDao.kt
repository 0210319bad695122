/*
 * Room access to the organisations table: a list and a selected-row query, and writes that replace
 * the stored set or change which row is selected.
 */
package com.cyrivik.organisations

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface OrganisationDao {
    @Query("SELECT * FROM organisations")
    fun getOrganisationList(): LiveData<List<Organisation>>

    /**
     * Null when no row is flagged.
     */
    @Query("SELECT * FROM organisations WHERE selected = 1")
    fun getSelectedOrganisation(): Organisation?

    @Query("SELECT * FROM organisations WHERE selected = 1")
    fun getSelectedOrganisationObservable(): LiveData<Organisation>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrganisation(items: Iterable<Organisation>)

    // Upserts the given organisations and removes every stored one not among them
    @Transaction
    fun syncOrgs(items: Iterable<Organisation>) {
        // Insert first, then delete by the same ids, so exactly the incoming set remains, as one
        // transaction.
        insertOrganisation(items)
        deleteOrganisations(items.map { it.organisationId })
    }

    @Query("DELETE FROM organisations WHERE organisation_id NOT IN (:itemIds)")
    fun deleteOrganisations(itemIds: List<String>)

    /**
     * Only touches one row; call deselectAllOrgs first to keep a single selected organisation.
     */
    @Query("UPDATE organisations SET selected = :isSelected WHERE organisation_id = :orgId")
    fun selectOrg(orgId: String, isSelected: Boolean = true)

    @Query("UPDATE organisations SET selected = 0")
    fun deselectAllOrgs()
}
