/*
 * Starts the application on a random port and checks three things: every configured race is served
 * over HTTP with its tortoises in configuration order, an unknown race answers 404, and four
 * threads asking RacesService for one race at a pinned top all get the same positions. The clock
 * bean is a spy, so only the concurrency test changes its top.
 */
package fr.cyneza.tiw6.tortues.serveur;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.Mockito.doReturn;

import fr.cyneza.tiw6.tortues.serveur.config.Config;
import fr.cyneza.tiw6.tortues.serveur.config.TortueSpec;
import fr.cyneza.tiw6.tortues.serveur.race.ClockService;
import fr.cyneza.tiw6.tortues.serveur.race.RaceData;
import fr.cyneza.tiw6.tortues.serveur.race.RacesService;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.bean.override.mockito.MockitoSpyBean;
import org.springframework.test.web.reactive.server.WebTestClient;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class TortuesServerTest {

    @Autowired
    private WebTestClient client;

    @Autowired
    private Config config;

    @Autowired
    private RacesService racesService;

    @MockitoSpyBean
    private ClockService clock;

    @Test
    void eachConfiguredRaceAnswersItsTortoises() throws IOException {
        Map<String, List<TortueSpec>> races = config.loadSpecs().races;
        // Two or more races are needed, so a server that answered every path with the same race
        // would fail.
        assertThat(races).hasSizeGreaterThan(1);
        races.forEach((name, specs) -> {
            RaceData data = client.get().uri("/" + name).exchange()
                    .expectStatus().isOk()
                    .expectHeader().contentTypeCompatibleWith(MediaType.APPLICATION_JSON)
                    .expectBody(RaceData.class).returnResult().getResponseBody();
            // Ids must match the configured ids in the same order, with nothing extra or missing.
            assertThat(data.tortoises).extracting(t -> t.id)
                    .containsExactlyElementsOf(specs.stream().map(s -> s.id).toList());
        });
    }

    @Test
    void unknownRaceIsNotFound() {
        client.get().uri("/no-such-race").exchange().expectStatus().isNotFound();
    }

    @Test
    void concurrentRequestsMoveARaceOnlyOnce() throws Exception {
        // One call runs with the real clock before the top is pinned, so the four calls below are
        // not the race's first.
        racesService.getRace("sprint");
        // doReturn stubs the spy without invoking the real getCurrentTop, and every later call
        // sees top 300 000.
        doReturn(300_000L).when(clock).getCurrentTop();
        ExecutorService pool = Executors.newFixedThreadPool(4);
        try {
            // invokeAll waits for all four copies of the task, and get rethrows any failure from a
            // worker thread.
            for (Future<RaceData> answer : pool.invokeAll(
                    Collections.<Callable<RaceData>>nCopies(4, () -> racesService.getRace("sprint")))) {
                // reguliere 3 per top, cyclique 1 + 4 + 2 per three tops.
                assertThat(answer.get().tortoises).extracting(t -> t.position)
                        .startsWith(900_000L, 700_000L);
            }
        } finally {
            pool.shutdown();
        }
    }
}
