package winds.velnetro.game

import winds.velnetro.R

/** A pyramid tile: its artefact type and its art; two tiles are equal when they are the same tile. */
data class PyramidTile(val type: String, val imageRes: Int)

/** The five artefacts, each with its own art. */
class PyramidTiles {
    val tiles: MutableList<PyramidTile> = mutableListOf(
        PyramidTile("artefact1", R.drawable.artefact1),
        PyramidTile("artefact2", R.drawable.artefact2),
        PyramidTile("artefact3", R.drawable.artefact3),
        PyramidTile("artefact4", R.drawable.artefact4),
        PyramidTile("artefact5", R.drawable.artefact5)
    )
}
