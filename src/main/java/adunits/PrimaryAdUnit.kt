// Marks an ad manager whose unit is capped by FavoriteRegistry.primaryLimit rather than
// defaultLimit (missing from the first commit, written from app/compose/PlayerBase.kt).
package adunits

interface PrimaryAdUnit
