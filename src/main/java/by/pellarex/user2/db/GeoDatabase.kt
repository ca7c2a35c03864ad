/*
 * Room database holding the City and Country tables, built under the name "geo".
 */
package by.pellarex.user2.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [City::class, Country::class], version = 1)
abstract class GeoDatabase : RoomDatabase() {
    abstract fun geoCityDao() : CityDao

    abstract fun geoCountryDao() : CountryDao

    companion object{
        fun initDatabase(context: Context) : GeoDatabase {
            // With no migration for a schema version change, the tables are dropped and recreated,
            // so stored data is lost; each call builds a new instance.
            return Room.databaseBuilder(context, GeoDatabase::class.java, "geo")
                .fallbackToDestructiveMigration()
                .build()
        }
    }

}
