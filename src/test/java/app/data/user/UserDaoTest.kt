/*
 * Checks the user table of an in-memory PersistentDatabase through its DAO: rows built by user()
 * are upserted, then read back whole through observeUser and by one column through
 * getPaymentPlatform.
 */
package app.data.user

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.user.UserEntity
import com.bralerio.core_user.data.cache.db.PersistentDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signed-in user's row in yoga_db, as sign-in and the startup sync store it. */
@RunWith(RobolectricTestRunner::class)
class UserDaoTest {

    /**
     * The third argument fills paymentPlatform, while platform stays 2; assertEquals compares a
     * built value with the read one, so each field set here must come back unchanged.
     */
    private fun user(id: Int, name: String, platform: Int?) = UserEntity(
        id = id, weight = 60.5, targetWeight = 55.0, height = 170.0, firstName = name, units = "metric",
        platform = 2, paymentPlatform = platform, problemZones = listOf("belly", "hips"),
        hasExtraPurchases = false, isActiveSolteBex = true, retenoContactId = 7L, initialSetup = true,
        publicId = "p$id",
    )

    @Test
    fun upsertKeepsOneUserWithEveryColumn() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PersistentDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.userDao()
        dao.upsertUser(user(1, "Ann", 3))
        dao.upsertUser(user(2, "Bea", null))
        // After Ann then Bea are upserted, the observed user must be Bea with a null payment
        // platform; first() takes only the flow's first value.
        assertEquals(user(2, "Bea", null), dao.observeUser().first())
        assertEquals(null, dao.getPaymentPlatform())
        // Upserting id 2 again with platform 1 must turn the stored column from null into 1.
        dao.upsertUser(user(2, "Bea", 1))
        assertEquals(1, dao.getPaymentPlatform())
        db.close()
    }
}
