package fr.cyneza.tiw6.tortues.serveur.race;

import fr.cyneza.tiw6.tortues.serveur.config.TortueSpec;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Classe représentant une course.
 * Les données de la course sont lazy et calculées uniquement quand elles sont demandées.
 */
public class Race {

    private String name;

    private Tortue[] tortues;

    /**
     * The next top to simulate, so positions include the speeds of tops 0 to currentTop - 1.
     */
    private long currentTop = 0;

    public Race(String name, List<TortueSpec> tortues) {
        this.tortues = tortues.stream().map(TortueSpec::build).toArray(Tortue[]::new);
        this.name = name;
    }

    /**
     * Calcule la position de chaque tortue pour le top actuel,
     * puis incrémente le top actuel.
     */
    private void tick() {
        // Each speed is applied for the top before it is incremented, so top 0 is the first step
        // counted.
        for (Tortue t: tortues) {
            t.updatePosition(currentTop);
        }
        currentTop++;
    }

    /**
     * Simule la course jusqu'au top demandé.
     * @param newTop top jusqu'auquel la course est simulée
     */
    public void updateToTop(long newTop) {
        // Only moves forward, and an earlier top never rewinds the tortoises.
        while(currentTop < newTop) {
            this.tick();
        }
    }

    /**
     * Renvoie les positions de toutes les tortues au top spécifié.
     * @param top top auquel les données doivent être renvoyées
     * @return l'état de la course au top spécifié
     */
    public RaceData getRaceData(long top) {
        // Simulation is done lazily here, one tick per missing top.
        updateToTop(top);
        return new RaceData(Arrays.stream(tortues)
                .map(t -> new TortueData(t.id, top, t.getPosition()))
                .collect(Collectors.toList()));
    }

}
