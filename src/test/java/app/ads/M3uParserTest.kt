/*
 * Runs M3uParser over a fixture list and an inline radio list. It checks how entries split into
 * live, movie and series lists, that per-entry attributes and headers stay with their own entry,
 * and how relative lines resolve against the list's URL.
 */
package app.ads

import app.model.Movie
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class M3uParserTest {
    /**
     * requireNotNull fails at once if the fixture is missing from the test resources.
     */
    private val list = File(requireNotNull(javaClass.getResource("/servers/files/lists/list.m3u")).toURI()).readText()

    @Test
    fun entriesKeepTheirOwnValuesAndRelativeLinesTheListsFolder() {
        System.setProperty("rallerel.tmdb.images", "http://images.test")
        val parsed = M3uParser(list, "http://lists.example:8080/lists/list.m3u").parse()

        // Live: c-id, show and headers stay with their entry; the #EXTGRP line and the trailing tag are no entries.
        assertEquals(listOf("Canal Uno", "Canal Dos", "Deporte Vivo", "Deporte Dos"), parsed.streamList.map { it.name })
        val (first, second) = parsed.streamList
        assertEquals(Triple(41, "Matinal", mapOf("User-Agent" to "Rallerel")), Triple(first.id, first.show, first.headers))
        assertEquals(Triple(2, "", "http://lists.example:8080/lists/channels/2.m3u8"), Triple(second.id, second.show, second.url))
        assertEquals("http://cdn.example/live/3.m3u8", parsed.streamList[2].url)
        assertEquals(listOf("Noticias", "Deportes"), parsed.streamCategoryList.map { it.name })

        // A movie file does not make the later channels movies; root-relative lines keep the port.
        val movie: Movie = parsed.movieList.single()
        // A root-relative line keeps the host and port 8080 but drops the /lists folder.
        assertEquals(Triple("Pelicula Uno", "http://lists.example:8080/vod/peli1.mp4", "lat"), Triple(movie.name, movie.url, movie.language))
        val serie = parsed.serieList.single()
        assertEquals("http://images.test/t/p/w185/s.jpg", serie.poster)
        assertEquals(listOf("Series Drama"), parsed.serieCategoryList.map { it.name })
        // The series' only category key, read as an Int, is the id of the single series category.
        assertEquals(serie.categories.keys.single().toInt(), parsed.serieCategoryList.single().id)
    }

    @Test
    fun anOptionWithoutAValueOrAnotherSchemeLeavesTheRestOfTheList() {
        // The first entry uses an rtmp scheme and a valueless option; the second carries c-id=dos.
        val radio = "#EXTM3U\n#EXTINF:-1 group-title=\"Radio\",Radio Uno\nrtmp://radio.example/live/1|http-referer\n" +
            "#EXTINF:-1 group-title=\"Radio\",Radio Dos\nhttp://radio.example/2.m3u8|c-id=dos\n"
        val parsed = M3uParser(radio, "http://lists.example/radio.m3u").parse()
        // Both URLs are cut at the pipe. The valueless option does not swallow the following
        // entry.
        assertEquals(listOf("rtmp://radio.example/live/1", "http://radio.example/2.m3u8"), parsed.streamList.map { it.url })
    }
}
