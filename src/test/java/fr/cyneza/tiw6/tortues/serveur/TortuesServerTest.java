package fr.cyneza.tiw6.tortues.serveur;

import static org.assertj.core.api.Assertions.assertThat;

import fr.cyneza.tiw6.tortues.serveur.config.Config;
import fr.cyneza.tiw6.tortues.serveur.config.TortueSpec;
import fr.cyneza.tiw6.tortues.serveur.race.RaceData;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.reactive.server.WebTestClient;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class TortuesServerTest {

    @Autowired
    private WebTestClient client;

    @Autowired
    private Config config;

    @Test
    void eachConfiguredRaceAnswersItsTortoises() throws IOException {
        Map<String, List<TortueSpec>> races = config.loadSpecs().races;
        assertThat(races).hasSizeGreaterThan(1);
        races.forEach((name, specs) -> {
            RaceData data = client.get().uri("/" + name).exchange()
                    .expectStatus().isOk()
                    .expectHeader().contentTypeCompatibleWith(MediaType.APPLICATION_JSON)
                    .expectBody(RaceData.class).returnResult().getResponseBody();
            assertThat(data.tortoises).extracting(t -> t.id)
                    .containsExactlyElementsOf(specs.stream().map(s -> s.id).toList());
        });
    }

    @Test
    void unknownRaceIsNotFound() {
        client.get().uri("/no-such-race").exchange().expectStatus().isNotFound();
    }
}
