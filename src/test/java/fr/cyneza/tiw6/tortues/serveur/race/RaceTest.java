/*
 * Builds races straight from JSON tortoise specs and checks three things: each type's movement at
 * a given top, that asking for an earlier top never lowers a position, and that an unknown type is
 * rejected at construction.
 */
package fr.cyneza.tiw6.tortues.serveur.race;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.ObjectMapper;

import fr.cyneza.tiw6.tortues.serveur.config.TortueSpec;

import java.util.List;

import org.junit.jupiter.api.Test;

class RaceTest {

    private static List<TortueSpec> specs(String json) throws Exception {
        return List.of(new ObjectMapper().readValue(json, TortueSpec[].class));
    }

    @Test
    void eachTypeMovesByItsRuleAndNeverBack() throws Exception {
        Race race = new Race("test", specs("""
                [{"type": "reguliere", "id": 1, "speed": 3},
                 {"type": "cyclique", "id": 2, "speed_seq": [1, 4, 2]},
                 {"type": "fatiguee", "id": 3, "init_speed": 5, "rhythm": 2},
                 {"type": "distraite", "id": 4, "min_speed": 1, "max_speed": 5}]"""));

        // Tops 0 to 6: the cyclique and fatiguee sequences wrap around once.
        List<TortueData> at7 = race.getRaceData(7).tortoises;
        assertThat(at7).extracting(t -> t.id).containsExactly(1, 2, 3, 4);
        // Over seven tops, reguliere moves 3 × 7 = 21 and cyclique moves 1+4+2+1+4+2+1 = 15.
        assertThat(at7).extracting(t -> t.position).startsWith(21L, 15L, 20L);
        // The distraite speed varies, so only a range is checked.
        assertThat(at7.get(3).position).isBetween(7L, 28L);

        List<Long> positions = at7.stream().map(t -> t.position).toList();
        // Asking for top 2 after top 7 must leave every position as it was.
        assertThat(race.getRaceData(2).tortoises).extracting(t -> t.position)
                .containsExactlyElementsOf(positions);
    }

    @Test
    void unknownTypeStopsTheRace() throws Exception {
        List<TortueSpec> unknown = specs("[{\"type\": \"rapide\", \"id\": 1}]");
        assertThrows(RuntimeException.class, () -> new Race("test", unknown));
    }
}
