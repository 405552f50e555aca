package app.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.data.ContentItem
import app.screens.SliderHelper
import app.ui.playlist.SearchResults
import app.ui6.SearchMediaType
import app.viewmodel.LibraryViewModel
import coil.compose.AsyncImage
import com.rallerel.R
import model.NavRoute

/** A TV card's poster. */
@Composable
fun ContentPoster(data: ContentItem, index: Int, focused: Boolean) {
    AsyncImage(model = data.image, contentDescription = data.name, modifier = Modifier.fillMaxSize())
}

/** The TV home's tabs. */
@Composable
fun TabBar(modifier: Modifier, selectedIndex: Int, tabs: List<NavRoute>, onSelect: (Int) -> Unit) {
    TabRow(selectedTabIndex = selectedIndex, modifier = modifier) {
        tabs.forEachIndexed { index, tab ->
            Tab(selected = index == selectedIndex, onClick = { onSelect(index) }, text = { Text(tabLabel(tab)) })
        }
    }
}

@Composable
private fun tabLabel(tab: NavRoute): String = when (tab) {
    NavRoute.Search -> stringResource(R.string.tv_tab_search)
    NavRoute.Live -> stringResource(R.string.section_live_tv)
    NavRoute.Movies -> stringResource(R.string.section_movies)
    NavRoute.Series -> stringResource(R.string.section_series)
    else -> stringResource(R.string.tv_tab_library)
}

/** The section of the TV home that a tab shows (nothing before a tab is chosen). */
@Composable
fun ScreenContent(screen: NavRoute?) {
    when (screen) {
        null -> Unit
        NavRoute.Search -> TvSearch()
        NavRoute.Live -> SearchResults(SearchMediaType.TV, "", false, false) {}
        NavRoute.Movies -> SliderHelper.Screen(null, currentComposer, 0)
        NavRoute.Series -> SearchResults(SearchMediaType.SERIES, "", true, false) {}
        else -> TvLibrary()
    }
}

/** The TV search: a query and the kind of items it looks in. */
@Composable
private fun TvSearch() {
    val query = remember { mutableStateOf("") }
    val type = remember { mutableStateOf(SearchMediaType.TV) }
    Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            label = { Text(stringResource(R.string.tv_tab_search)) },
            modifier = Modifier.fillMaxWidth(),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            SearchMediaType.entries.forEach { kind ->
                FilterChip(selected = type.value == kind, onClick = { type.value = kind }, label = { Text(kind.name) })
            }
        }
        SearchResults(type.value, query.value, true, false) {}
    }
}

/** The TV library: the movies watched lately, by id, and how far. */
@Composable
private fun TvLibrary() {
    val library = hiltViewModel<LibraryViewModel>()
    val recent = library.recent.collectAsState().value
    LazyColumn(modifier = Modifier.fillMaxSize().padding(24.dp)) {
        items(recent) { progress -> Text("${progress.vodId} · ${progress.time / 60} min") }
    }
}
